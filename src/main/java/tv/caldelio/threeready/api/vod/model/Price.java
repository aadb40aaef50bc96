package tv.caldelio.threeready.api.vod.model;

import android.os.Parcelable;

/**
 * Price contains information for a vod item.
 */
public interface Price extends Parcelable {

    /**
     * @return the currency of the price
     */
    CurrencyType getCurrency();

    /**
     * @return the amount to be paid for a Product or a Vod Item based on its currency.
     */
    double getAmount();
}
