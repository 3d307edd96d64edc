/*
 * Handles and sends in-app messages, each identified by one of the nested MessageType constants
 * such as ShowAds or LoadingFinished.
 */
package com.lordenia.auxilary;

public interface IInAppMessageSender {

    void handleMessage(MessageType type);

    void sendMessage(MessageType type);

    public enum MessageType
    {
        ShowAds,
        HideAds,
        BuyFullVersion,
        LoadingFinished,
        TempCancel,
        ChangeToFullVersion,
        ChangeToLiteVersion,
        ShowOfferWall,
        ShowRateGame
    }
}
