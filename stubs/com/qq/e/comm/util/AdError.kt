// Stand-in for the GDT ad SDK's error: handed to onNoAD, which reads nothing from it.
package com.qq.e.comm.util

class AdError
