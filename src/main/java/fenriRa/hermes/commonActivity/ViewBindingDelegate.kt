package fenriRa.hermes.commonActivity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment 의 view binding: `val binding by viewBinding(XxxBinding::bind)` binds the fragment's
 * view on first use and forgets it when that view is destroyed, so it is usable from
 * onViewCreated to onDestroyView.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    ViewBindingDelegate(bind)

class ViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewBinding = bind(thisRef.requireView())
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                binding = null
            }
        })
        binding = viewBinding
        return viewBinding
    }
}
