// Stand-in for ML Kit's Barcode: the decoded text.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?)
