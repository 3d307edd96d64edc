package com.lordenia.auxilary.inappbilling;

/**
 * In-app billing service; MainActivity holds a field of it, which the current version does not use.
 */
public class BillingService {
}
