package presenter

import tv.caldelio.threeready.api.generic.IsoLanguage

/**
 * Told by LanguageItemPresenter when a language is picked.
 */
interface LanguageItemListener {

    fun onLanguageSelected(language: IsoLanguage)
}
