/*
 * Edit text that catches the Back key before the input method sees it. On key release it notifies
 * the optional listener and consumes the event. The key press and all other keys go to the default
 * handling.
 */
package tv.caldelio.threeready.ui.generic.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

@SuppressLint("AppCompatCustomView")
class BackButtonDisabledEditText : EditText {
    interface OnBackButtonClickListener {
        fun onBackButtonClick()
    }

    var onBackButtonClickListener: OnBackButtonClickListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Only the ACTION_UP of Back is consumed, and it is consumed even when no listener is set. The
     * matching ACTION_DOWN still reaches super.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                onBackButtonClickListener?.onBackButtonClick()
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
