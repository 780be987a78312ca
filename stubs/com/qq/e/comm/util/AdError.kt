// Stand-in for the GDT ad SDK's error: why no ad came.
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String)
