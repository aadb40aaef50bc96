package tv.caldelio.threeready.ui.generic.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.error.ErrorConfig;
import tv.caldelio.threeready.api.generic.LocaleUtils;
import tv.caldelio.threeready.api.log.Error;
import tv.caldelio.threeready.api.log.LogEvent;

public class ErrorMessageProvider implements Component {
    private static final String TAG = "tv.caldelio.threeready.ui.generic.utils.e";

    private static final String GENERIC_HEADER_KEY = "GENERIC_HEADER";
    private static final String HEADER_SUFFIX = "HEADER";

    private static final String GENERIC_MESSAGE_KEY = "GENERIC_MESSAGE";
    private static final String MESSAGE_SUFFIX = "MESSAGE";

    private static final String ERROR_PREFIX = "ERR";
    private static final String SEPARATOR = "_";

    private Map<String, ErrorConfig> errorConfigs = new HashMap<>();
    /**
     * Looked up once, when the provider is constructed.
     */
    private Translator translator = Components.get(Translator.class);

    /**
     * Helper to build the error object message or header key.
     */
    enum TextType{
        HEADER,
        MESSAGE
    }

    public ErrorMessageProvider(List<ErrorConfig> errorConfigList) {
        for (ErrorConfig errorConfig : errorConfigList) {
            // Keyed by the lowercased config type. If two configs have the same type, the later
            // one in the list wins.
            errorConfigs.put(errorConfig.getType().toLowerCase(), errorConfig);
        }
    }

    /**
     * Build the generic error message or header key.
     *
     * @param logDomain Error category and domain until now close the same.
     * @param textType Type of the text to return.
     * @return A generic key which is common for all error codes with the same category.
     */
    private String buildGenericKey(LogEvent.LogDomain logDomain, TextType textType) {
        // Produces ERR_<DOMAIN>_GENERIC_HEADER or ERR_<DOMAIN>_GENERIC_MESSAGE. The generic key
        // already ends in HEADER or MESSAGE, so no extra suffix is added.
        return ERROR_PREFIX + SEPARATOR
                + logDomain.name().toUpperCase() + SEPARATOR
                + (textType == TextType.HEADER ? GENERIC_HEADER_KEY : GENERIC_MESSAGE_KEY);
    }

    /**
     * Build the error message or header key.

     * @param error The error to build the key for.
     * @param textType Type of the text to return.
     * @return The key built from the error category and the custom code of the error.
     */
    private String buildErrorKey(Error error, TextType textType) {
        StringBuilder errorKeyBuilder = new StringBuilder();
        // Produces ERR_<CATEGORY>_<CODE>_HEADER, or ERR_<CATEGORY>_HEADER when the custom code is
        // null or empty. Category and code are both uppercased.
        errorKeyBuilder.append(ERROR_PREFIX)
                .append(SEPARATOR)
                .append(error.getErrorCategory().name().toUpperCase());

        String errorCode = error.getCustomCode();
        if (!TextUtils.isEmpty(errorCode)) {
            errorKeyBuilder.append(SEPARATOR)
                    .append(errorCode.toUpperCase());
        }
        return errorKeyBuilder.append(SEPARATOR)
                    .append(textType == TextType.HEADER ? HEADER_SUFFIX:MESSAGE_SUFFIX)
                    .toString();
    }

    /**
     * Get the error config for a given error object.
     *
     * @param error The error object to get the config for.
     * @return The error config model.
     */
    public ErrorConfig getErrorConfig(Error error) {
        // First try to find a specific error config based on the error custom code.
        // If there is no config available for the custom code, use the category instead.
        ErrorConfig errorConfig = errorConfigs.get(error.getCustomCode());
        // The category fallback uses the lowercased enum name, which matches how the constructor
        // stored the types.
        return errorConfig != null ? errorConfig : errorConfigs.get(error.getErrorCategory().name().toLowerCase());
    }

    /**
     * Get the header text for the given error.
     *
     * @param error The error to get the text for.
     * @return Translation for the generated error key or the generic error key for current error category.
     */
    public String getHeader(Error error) {
        String errorKey = buildErrorKey(error, TextType.HEADER);
        // The empty default lets a missing key come back empty, and an empty result falls through
        // to the category key.
        String header = translator.translate(errorKey, "", LocaleUtils.getLanguageCode());

        // If there is no specific translation for the key use the one which is common for this error category.
        if (!TextUtils.isEmpty(header)) {
            return header;
        }
        String genericKey = buildGenericKey(error.getErrorCategory(), TextType.HEADER);
        return translator.translate(genericKey);
    }

    /**
     * Get the message text for the given error.
     *
     * @param error The error to get the text for.
     * @return The custom message of the error, the translation for the generated error key
     * or the generic error key for current error category.
     */
    public String getMessage(Error error) {
        // A custom message on the error takes priority over any translation. Headers have no such
        // override.
        String message = error.getCustomMessage();
        if (!TextUtils.isEmpty(message)) {
            return message;
        }

        String errorKey = buildErrorKey(error, TextType.MESSAGE);
        message = translator.translate(errorKey, "", LocaleUtils.getLanguageCode());

        // If there is no specific translation for the key use the one which is common for this error category.
        if (!TextUtils.isEmpty(message)) {
            return message;
        }

        String genericKey = buildGenericKey(error.getErrorCategory(), TextType.MESSAGE);
        return translator.translate(genericKey);
    }
}
