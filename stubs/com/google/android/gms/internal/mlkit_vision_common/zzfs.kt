// Stand-in for ML Kit's internal event kinds (R8-named zzfs), taken as the analyzer calls it.
package com.google.android.gms.internal.mlkit_vision_common

enum class zzfs { INPUT_IMAGE_CONSTRUCTION }
