package com.gallabex.hanshu

import android.widget.ImageView

lateinit var payButton : ImageView
