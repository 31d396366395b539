// Stand-in for ML Kit's internal input-image event (R8-named zzih): format, source kind, byte
// count, height, width, rotation and construction time, taken as the analyzer calls it.
package com.google.android.gms.internal.mlkit_vision_common

class zzih(val format: Int, val kind: Int, val length: Int, val height: Int, val width: Int, val rotation: Int, val millis: Long)
