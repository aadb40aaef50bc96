/*
 * Five rights categories: rental, purchase, two subscription variants and free.
 */
package app.catalog;

public enum VodRightsType {
    RENTAL, PURCHASE, SUBSCRIPTION, SUBSCRIPTION_UPSELLABLE, FREE
}
