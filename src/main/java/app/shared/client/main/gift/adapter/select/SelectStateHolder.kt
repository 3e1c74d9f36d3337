package app.shared.client.main.gift.adapter.select

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean

/**
 * Selection state of one sub-account row: follows the isSelected flag of the account it holds.
 */
class SelectStateHolder {

    private val selected = ObservableBoolean(false)

    /** The account shown in the row (its nickname is bound to the row's text). */
    val account = ObservableField<ReceivableSubAccountBean>()

    var data: ReceivableSubAccountBean? = null
        set(value) {
            field = value
            account.set(value)
            selected.set(value?.isSelected == true)
        }

    fun selected(): ObservableBoolean = selected
}
