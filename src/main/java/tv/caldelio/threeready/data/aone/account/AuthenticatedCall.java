package tv.caldelio.threeready.data.aone.account;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can be used to enable automatic session setting for API calls.
 * The session id will be attached with the class specified SessionSetter.
 * The annotation can be applied on the API interface or individual methods.
 */

@Target({ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface AuthenticatedCall {
    /**
     * @return The class which handles the automatic session call setter.
     */
    Class <? extends SessionSetter> sessionSetter();
}
