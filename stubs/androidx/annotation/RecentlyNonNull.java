/* Stand-in: androidx.annotation.RecentlyNonNull, which no androidx.annotation release serves. */
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {}
