/*
 * Immutable user agent made of a product, a comment and an extra part, passed between processes as
 * a Parcelable. toString formats it as "product (comment; extra)". UserAgentBuilder joins any
 * number of extras with "; " into the single extra part.
 */
package tv.caldelio.threeready.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAgent implements Parcelable {

    public static final String SEPARATOR = "; ";

    public static final Parcelable.Creator<UserAgent> CREATOR = new UserAgentCreator();
    private final String extra;
    private final String comment;
    private final String product;


    public UserAgent(String product, String comment, String extra) {
        this.product = product;
        this.comment = comment;
        this.extra = extra;
    }

    protected UserAgent(Parcel in) {
        this.product = in.readString();
        this.comment = in.readString();
        this.extra = in.readString();
    }

    public String getExtra() {
        return extra;
    }

    public String getComment() {
        return comment;
    }

    public String getProduct() {
        return product;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Example: product App/1.0, comment Android and extra TV give "App/1.0 (Android; TV)".
        // With no comment the result is "App/1.0 (TV)", and with neither it is "App/1.0 ()". A
        // null product makes the StringBuilder constructor throw NullPointerException.
        StringBuilder sb = new StringBuilder(product);
        sb.append(" (");
        // The separator starts empty and becomes "; " only after a comment is written, so no
        // separator comes right after the opening parenthesis.
        String separator = "";
        if (comment != null) {
            sb.append(separator);
            sb.append(comment);
            separator = SEPARATOR;
        }
        if (extra != null) {
            sb.append(separator);
            sb.append(extra);
        }
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Product, comment, extra: the same order the Parcel constructor reads.
        dest.writeString(product);
        dest.writeString(comment);
        dest.writeString(extra);
    }

    static final class UserAgentCreator implements Parcelable.Creator<UserAgent> {

        @Override
        public UserAgent createFromParcel(Parcel source) {
            return new UserAgent(source);
        }

        @Override
        public UserAgent[] newArray(int size) {
            return new UserAgent[size];
        }
    }


    public static class UserAgentBuilder {
        private String product;
        private String comment;
        private StringBuilder extras = new StringBuilder();


        /**
         * Example: addExtra("a") then addExtra("b") builds "a; b"; the separator goes only between
         * entries.
         */
        public UserAgentBuilder addExtra(String extra) {
            if (extras.length() > 0) {
                extras.append(SEPARATOR);
            }
            extras.append(extra);
            return this;
        }

        public UserAgent build() {
            // With no extras added the extra field is null, so toString shows nothing for it.
            return new UserAgent(product, comment, extras.length() > 0 ? extras.toString() : null);
        }

        public UserAgentBuilder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public UserAgentBuilder setProduct(String product) {
            this.product = product;
            return this;
        }
    }
}
