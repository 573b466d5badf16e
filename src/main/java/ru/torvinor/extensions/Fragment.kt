/*
 * Fragment helpers for launching dial, mail and link intents, hiding the soft keyboard on touches
 * outside text fields, showing a custom toast, and passing typed Parcelable results. The result
 * helpers use the qualified class name of T both as the request key and as the bundle key. A
 * setResult<T> therefore reaches a setResultListener<T> registered on the same FragmentManager,
 * and toBundle and fromBundle use that same key.
 */
package ru.torvinor.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ru.torvinor.R

/**
 * The system chooser is always shown, even when only one app can handle the intent.
 */
fun Fragment.safeStartActivityWChooser(intent: Intent, hint: String) =
    startActivity(
        Intent.createChooser(
            intent,
            hint
        )
    )

fun Fragment.getColor(@ColorRes color: Int): Int = requireContext().getColor(color)

fun Fragment.getDialIntent(phoneNumber: String): Intent {
    val normalized = phoneNumber.trim()
    // Example: " 79991234567 " trims to 11 characters starting with 7 and becomes "+79991234567";
    // "89991234567" is left unchanged.
    val dialable = if (normalized.length >= 11 && normalized.startsWith("7")) {
        "+${normalized}"
    } else {
        normalized
    }
    return Intent(Intent.ACTION_DIAL).apply {
        data = Uri.fromParts("tel", dialable, null)
    }
}

fun Fragment.getMailToIntent(address: String, subject: String, body: String) =
    Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.fromParts("mailto", address, null)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }

fun Fragment.hideKeyboard() {
    val imm: InputMethodManager = requireActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is dismissed only while an input is active. If no view has focus, a null token
    // is passed.
    if (imm.isAcceptingText) {
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }
}

fun Fragment.setupKeyboardClosingForNonTextField(view: View) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (view !is EditText) {
        // Returning false leaves the touch unconsumed, so the view still handles its own clicks
        // and scrolls.
        view.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    //If a layout container, iterate over children and seed recursion.
    if (view is ViewGroup) {
        // The recursion covers only views that exist at call time, so children added later get no
        // listener.
        for (i in 0 until view.childCount) {
            val innerView = view.getChildAt(i)
            setupKeyboardClosingForNonTextField(innerView)
        }
    }
}

fun Fragment.getLinkIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

fun Fragment.showCustomToast(message: String) {
    val view = LayoutInflater.from(context)
        .inflate(R.layout.item_long_message, null, false)
    view.findViewById<TextView>(R.id.message).text = message
    val toast = Toast(requireContext())
    toast.duration = Toast.LENGTH_LONG
    toast.setView(view)
    toast.show()
}

/**
 * This fragment is the lifecycle owner, so results are delivered only while it is started, and the
 * listener is removed when it is destroyed. A missing entry makes the !! throw.
 */
inline fun <reified T : FragmentResult> Fragment.setResultListener(noinline listener: (T) -> Unit) {
    parentFragmentManager.setFragmentResultListener(
        T::class.qualifiedName!!,
        this
    ) { _, bundle ->
        listener(bundle.getParcelable<T>(T::class.qualifiedName!!)!!)
    }
}

/**
 * Same as the Fragment version, but on any FragmentManager with a caller-chosen owner, such as a
 * child manager.
 */
inline fun <reified T : FragmentResult> FragmentManager.setResultListener(
    lifecycleOwner: LifecycleOwner,
    noinline listener: (T) -> Unit
) {
    setFragmentResultListener(
        T::class.qualifiedName!!,
        lifecycleOwner
    ) { _, bundle ->
        listener(bundle.getParcelable<T>(T::class.qualifiedName!!)!!)
    }
}

/**
 * Posts to parentFragmentManager, so only a listener registered on that same manager receives it.
 */
inline fun <reified T : FragmentResult> Fragment.setResult(result: T) {
    parentFragmentManager.setFragmentResult(T::class.qualifiedName!!, Bundle().apply {
        putParcelable(T::class.qualifiedName!!, result)
    })
}

inline fun <reified T : FragmentResult> T.toBundle() = Bundle().apply {
    putParcelable(T::class.qualifiedName!!, this@toBundle)
}

/**
 * Throws if the bundle has no entry under T's class name.
 */
inline fun <reified T : FragmentResult> Bundle.fromBundle() =
    getParcelable<T>(T::class.qualifiedName!!)!!
