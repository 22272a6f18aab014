/*
 * Holds shared, immutable request method values so callers reuse one instance each.
 */
package app.chat.util;

import app.validation.ParsedValue;

public abstract class HttpMethods {

      /**
       * Shared instance: GET.
       */
      public static final ParsedValue httpGet = new ParsedValue("GET", false);

      /**
       * Wraps whatever AuthManager.defaultMethod holds at class load time.
       */
      public static final ParsedValue optionalMethod = new ParsedValue(AuthManager.defaultMethod, false);

      /**
       * Carries a null method, for callers that need no method set.
       */
      public static final ParsedValue nullMethod = new ParsedValue(null, false);
}
