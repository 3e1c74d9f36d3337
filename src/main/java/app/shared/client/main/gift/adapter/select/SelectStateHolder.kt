package app.shared.client.main.gift.adapter.select

import androidx.databinding.ObservableBoolean
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean

/**
 * Selection state of one sub-account row: follows the isSelected flag of the account it holds.
 */
class SelectStateHolder {

    private val selected = ObservableBoolean(false)

    var data: ReceivableSubAccountBean? = null
        set(value) {
            field = value
            selected.set(value?.isSelected == true)
        }

    fun selected(): ObservableBoolean = selected
}
