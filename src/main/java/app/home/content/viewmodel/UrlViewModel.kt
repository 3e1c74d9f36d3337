/*
 * Wraps a single URL string in an observable field that bindUrl overwrites.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableField

class UrlViewModel {

    val url = ObservableField<String>()

    fun bindUrl(url: String) {
        this.url.set(url)
    }
}
