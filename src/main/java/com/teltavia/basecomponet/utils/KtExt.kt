package com.teltavia.basecomponet.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

// Unwraps ContextWrapper layers until the hosting Activity is found
fun Context.getImplActivity():Activity?{
    if (this is Activity)
        return this
    // Recursion ends at the first Activity or at a context that is not a ContextWrapper, which
    // yields null.
    return if (this is ContextWrapper){
        val baseContext = this.getBaseContext()
        baseContext.getImplActivity()
    }else
        null
}
