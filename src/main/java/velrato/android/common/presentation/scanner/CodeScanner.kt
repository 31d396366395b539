package velrato.android.common.presentation.scanner

/** The scanning session the analyzer works for; it is handed on with each result. */
class CodeScanner
