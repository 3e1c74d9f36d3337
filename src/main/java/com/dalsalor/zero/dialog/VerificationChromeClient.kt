package com.dalsalor.zero.dialog

import android.webkit.WebChromeClient

/**
 * Chrome client of the captcha page shown by VerificationWebDialog; the page needs no more than the
 * default handling (its result comes back through the JS bridge).
 */
class VerificationChromeClient : WebChromeClient()
