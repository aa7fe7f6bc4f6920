/*
 * Deprecated, empty subclass of BaseBehavior that adds nothing to it.
 */
package app.transform;

import behavior.BaseBehavior;

@Deprecated
public final class LegacyExpandableTransformationBehavior extends BaseBehavior {
}
