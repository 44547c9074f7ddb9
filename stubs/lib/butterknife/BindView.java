/** Stand-in for ButterKnife 8.x (not served for this API; 7.0.1 is): the @BindView field annotation. */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /** View ID to which the field will be bound. */
    int value();
}
