// Stand-in for the QN smart-scale SDK (com.qn.device, not served by any registry; the scale is a
// Bluetooth device): the callback through which the SDK reports a result message. The member
// carries the name the files call.
package com.qn.device.listener

interface QNResultCallback {
    fun y(message: String?)
}
