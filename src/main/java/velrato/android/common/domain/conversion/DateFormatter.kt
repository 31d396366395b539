package velrato.android.common.domain.conversion

/** Formats dates for display; injected where dates are shown (no member is called yet). */
class DateFormatter
