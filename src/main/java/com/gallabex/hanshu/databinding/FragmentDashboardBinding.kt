/*
 * Gives typed access to the views of the inflated fragment_dashboard layout. inflate builds the
 * view tree, and the private constructor looks each view up once by id, so callers use fields
 * instead of repeated lookups.
 */
package com.gallabex.hanshu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.gallabex.hanshu.R

/** View binding for fragment_dashboard, written as Android's build would generate it. */
class FragmentDashboardBinding private constructor(val root: View) {
    /**
     * Each lookup runs once, at construction. An id missing from the layout, or a view of another
     * class, fails here rather than at first use.
     */
    val buttonSetting: Button = root.findViewById(R.id.button_setting)
    val adContainer2: FrameLayout = root.findViewById(R.id.ad_container2)
    val cardFunctionGraph: CardView = root.findViewById(R.id.card_function_graph)
    val cardGeneralCalculator: CardView = root.findViewById(R.id.card_general_calculator)
    val cardPlaneGeometry: CardView = root.findViewById(R.id.card_plane_geometry)
    val cardSolidGeometry: CardView = root.findViewById(R.id.card_solid_geometry)
    val cardScientificCalculator: CardView = root.findViewById(R.id.card_scientific_calculator)

    companion object {
        // When attachToParent is true and a parent is given, the inflater returns the parent, so
        // root is then the parent and lookups search its whole subtree.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDashboardBinding(inflater.inflate(R.layout.fragment_dashboard, parent, attachToParent))
    }
}
