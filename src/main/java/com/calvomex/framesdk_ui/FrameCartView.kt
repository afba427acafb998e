/*
 * Displays a cart. setItems builds a FrameCartViewModel from the items and the shipping amount,
 * writes its subtotal, shipping and total as dollar strings, and gives the items to a RecyclerView
 * adapter. Each row binds its title and amount, then starts an image load on a shared two-thread
 * pool. The bitmap is posted back to the main thread and applied only if the row still wants that
 * URL. The checkout button reads the view model from the latest setItems call, so a tap before the
 * first call does nothing.
 */
package com.calvomex.framesdk_ui

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvomex.framesdk_ui.databinding.ItemCartBinding
import com.calvomex.framesdk_ui.databinding.ViewFrameCartBinding
import com.calvomex.framesdk_ui.viewmodels.FrameCartViewModel
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The cart: lists its [FrameCartItem]s and shows subtotal, shipping and total. The checkout button hands
 * the total in cents to [onCheckout].
 */
class FrameCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewFrameCartBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: FrameCartViewModel? = null
    var onCheckout: ((totalCents: Int) -> Unit)? = null

    init {
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.checkoutButton.setOnClickListener { viewModel?.let { onCheckout?.invoke(it.finalTotal) } }
    }

    /** Shows [items] and [shippingAmount], both in cents. */
    fun setItems(items: List<FrameCartItem>, shippingAmount: Int) {
        val vm = FrameCartViewModel(items, shippingAmount).also { viewModel = it }
        binding.subtotalValue.text = formatCents(vm.subtotal)
        binding.shippingValue.text = formatCents(vm.shippingAmount)
        binding.totalValue.text = formatCents(vm.finalTotal)
        binding.itemsList.adapter = CartAdapter(items)
    }

    private class CartAdapter(private val items: List<FrameCartItem>) : RecyclerView.Adapter<CartAdapter.Holder>() {
        class Holder(val binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.itemTitle.text = item.title
            holder.binding.itemAmount.text = formatCents(item.amountInCents)
            loadImage(holder.binding.itemImage, item.imageUrl)
        }
    }

    private companion object {
        val imageLoader = Executors.newFixedThreadPool(2)

        /** Shows the placeholder, then the image at [url] once it is loaded off the main thread. */
        fun loadImage(view: ImageView, url: String) {
            view.setImageResource(R.drawable.placeholder_image)
            // The tag records which URL the view currently wants. When a recycled view is rebound
            // to another item the tag changes, so a late bitmap for the old URL is dropped by the
            // check inside post.
            view.tag = url
            imageLoader.execute {
                // If opening or decoding the URL fails, the result is null and the placeholder
                // stays.
                val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                if (bitmap != null) view.post { if (view.tag == url) view.setImageBitmap(bitmap) }
            }
        }
    }
}

/**
 * Dividing by 100.0 keeps the cents, so 1050 becomes "$10.50". The US locale keeps the dot as the
 * decimal separator whatever the device locale is.
 */
internal fun formatCents(cents: Int): String = String.format(Locale.US, "$%.2f", cents / 100.0)
