/*
 * Holds one LiveData string, set once when the ViewModel is created and exposed read-only through
 * text; DashboardFragment observes it but never uses the value.
 */
package com.gallabex.hanshu.page2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DashboardViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
