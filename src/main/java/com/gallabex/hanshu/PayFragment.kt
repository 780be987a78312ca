/*
 * Shows the pay page and runs one Alipay payment per button tap. The payment call runs on an IO
 * coroutine, and its map result is wrapped in PayResult. The outcome is handled back on the main
 * thread: a "9000" status writes "payed"="1" through SharePayed and pops back, while any other
 * status shows a failure toast. DashboardFragment later reads the stored flag to drop ads and the
 * use limit.
 */
package com.gallabex.hanshu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A top-level property, reassigned on every onCreateView, so it refers to the button of the most
 * recently created pay page.
 */
lateinit var payButton : ImageView

/**
 * Pay page. Only an Alipay result with resultStatus "9000" stores "payed".
 */
class PayFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_pay, container, false)
        payButton = view.findViewById(R.id.pay_button)
        payButton.setOnClickListener {
            // Taken on the main thread before the coroutine starts, so the background block holds
            // the Activity that PayTask needs.
            val activity = requireActivity()
            CoroutineScope(Dispatchers.IO).launch {
                // payV2 blocks until the payment ends, so it runs off the main thread.
                val payResult = PayResult(PayTask(activity).payV2(ORDER_INFO, true))
                withContext(Dispatchers.Main) {
                    if (payResult.resultStatus == "9000") {
                        // Only "1" is written here, and DashboardFragment's startup check treats
                        // any non-blank stored value as paid.
                        SharePayed.putString("payed", "1", activity)
                        findNavController().popBackStack()
                    } else {
                        Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return view
    }

    companion object {
        // The signed order string comes from the merchant's server.
        const val ORDER_INFO = "YOUR_SIGNED_ORDER_INFO"
    }
}
