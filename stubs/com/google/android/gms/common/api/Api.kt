// Stand-in for play-services-base's Api: the name of an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api

class Api<O>(val name: String)
