package velrato.android.common.presentation.scanner

import android.content.ContentValues
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.ExecutorService

/** Takes the barcodes decoded from one frame and hands the first one's text to onQrResult on the executor; a frame without a code hands on nothing. */
class ProcessImageProxyListener(
    val executor: ExecutorService,
    val onQrResult: (String?) -> Unit,
    val contentValues: ContentValues?,
    val resultCallback: ((String?) -> Unit)?,
    val codeScanner: CodeScanner,
) {

    fun invoke(barcodes: List<Barcode>) {
        val barcode = barcodes.firstOrNull() ?: return
        executor.execute {
            onQrResult(barcode.rawValue)
            resultCallback?.invoke(barcode.rawValue)
        }
    }
}
