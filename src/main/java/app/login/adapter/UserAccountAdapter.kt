/*
 * Adapts a fixed list of LoginData.UserAccountData into RecyclerView rows. Each row is inflated
 * from BindAccountBinding, wrapped in a UserAccountViewHolder that shares the single onItemClick
 * callback, and filled by bindData with the account at its position.
 */
package app.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindAccountBindingBase as BindAccountBinding
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.main.login.adapter.viewholder.UserAccountViewHolder

class UserAccountAdapter(
    private val accounts: List<LoginData.UserAccountData>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<UserAccountViewHolder>() {

    override fun onBindViewHolder(holder: UserAccountViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so indexing accounts stays in
        // range.
        holder.bindData(accounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAccountViewHolder {
        val binding = BindAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserAccountViewHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int {
        return accounts.size
    }
}
