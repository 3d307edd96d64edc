/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.lordenia.auxilary;

public interface IActivityMessaging {
}
