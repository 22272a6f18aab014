package alerts

/** The system alerts the app shows natively; showNativeAlert builds each one's text and buttons. */
enum class AlertType {
    INTERNET_UNAVAILABLE,
    LOW_STORAGE_AVAILABLE,
    FAILED_TO_LOAD_PAYMENT_LIST,
    FAILED_TO_LOAD_PURCHASE_DETAILS,
    FAILED_TO_ACKNOWLEDGE_PURCHASE,
    STORAGE_REQUIRED_FOR_ATTACHMENTS,
    AVAILABLE_NEW_VERSION,
    MIC_IS_MISSING,
    STORE_REVIEW_DIALOG,
}
