/*
 * Implements a two-argument function whose behaviour is chosen by an integer index fixed at
 * construction. Index 0 joins an accumulated String and a token with a comma separator and returns
 * the joined String. Every other index treats its arguments as a UiComposer and an Integer flag
 * word, emits content, and returns Unit. Each of those branches derives an active flag from the
 * low two bits of the flag word and passes it, with the lowest bit, to composer.P. It then either
 * emits its content (resource or literal text, a vector icon, or a button) or calls composer.S.
 * Three vector icons are built lazily into static fields of CachedIcons, so that cache is state
 * shared by every instance, while the instance itself holds only the index.
 */
package unnamed;

import com.peldera.spicycrab.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.PhotoCameraKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.TextStyle;

/* Shared body for several small composable lambdas; the index picks which one runs. */
public final class ComposeContentLambda implements Function2 {
    /**
     * The index is fixed at construction and never changes, so one instance always runs the same
     * branch of invoke.
     */
    public final int index;

    /**
     * Any int is accepted without a range check. Values 0 to 28 select a numbered case, and every
     * other value, for example -1 or 99, selects the default branch.
     */
    public ComposeContentLambda(int index) {
        this.index = index;
    }

    /**
     * Return type depends on the index: index 0 returns the joined String, and every other index
     * returns Unit. Callers must pass argument types that match the index, or
     * the casts below throw ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // This is the single return value for every branch except index 0. Unit.INSTANCE is the
        // one Unit object, so every composable branch returns the identical object.
        Unit unit = Unit.INSTANCE;
        // This starts false on every call and is set to true only by the bit test inside a branch.
        // Index 0 never reads it.
        boolean active = false;
        // Every index from 1 up, including the default, reads first as a UiComposer and second as
        // an Integer. Only index 0 takes a String and a token. A new index that follows the composable
        // pattern must repeat the same bit test and the S() branch.
        switch (this.index) {
            // Worked example: acc "" with token 7 gives "7", and acc "a" with token "b" gives "a,
            // b". Feeding "a, b" back with token "c" then gives "a, b, c".
            case 0: {
                String acc = (String) first;
                // The token may be any object. It is used only through toString on the empty path
                // or through StringBuilder.append on the other path.
                Object token = second;
                String joined;
                // An empty accumulator makes the result the token alone, so no leading separator
                // appears. A null acc throws NullPointerException at length(), and a null token
                // throws at toString() on this path.
                if (acc.length() == 0) {
                    joined = token.toString();
                } else {
                    // On the non-empty path the token goes through StringBuilder.append(Object),
                    // which writes "null" for a null token instead of throwing.
                    StringBuilder sb = new StringBuilder(acc);
                    sb.append(", ");
                    sb.append(token);
                    joined = sb.toString();
                }
                return joined;
            }
            // Index 1 sets the shape every later case copies: cast the arguments, run the bit
            // test, check P, then emit content or call S, and finally return unit.
            case 1: {
                UiComposer composer = (UiComposer) first;
                // Unboxing the second argument throws NullPointerException when it is null, before
                // any composer call is made.
                int changed = (Integer) second;
                // Worked example: changed 2 gives 2 & 3 == 2, so active stays false. Changed 0, 1
                // or 3 leaves 0, 1 or 3, so active becomes true. Changed 6 gives 6 & 3 == 2, so
                // active stays false, because only the low two bits count.
                if ((changed & 3) != 2) {
                    active = true;
                }
                // Both arguments to P come from the same flag word, so changed 3 passes 1 and
                // true, and changed 2 passes 0 and false. When P returns true the content below is
                // emitted. Otherwise nothing is emitted and the else path runs.
                if (composer.P(changed & 1, active)) {
                    // This reads label_item through the composer and passes every optional
                    // showText argument at its zero or null value. Index 5 shows the same
                    // resource, so those two indexes give identical output.
                    TextHelper.showText(StringResources.stringResource(R.string.label_item, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Either path falls through to return unit, so the return value never tells
                    // the caller whether content was emitted.
                    composer.S();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // The icon is built once and cached in a static field.
                    ImageVector closeIcon = CachedIcons.close;
                    // CachedIcons.close is static, so an icon built here by one instance is reused
                    // by every other instance with index 2.
                    if (closeIcon == null) {
                        // The name string is only a label on the built icon. The accessible
                        // description is read separately from common_close after the cache check.
                        ft1 builder = new ft1("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathFillTypes.NON_ZERO;
                        // The fill is built from e80.b, and indexes 8 and 9 build theirs the same
                        // way, so all three cached icons share that argument.
                        rx3 fill = new rx3(e80.b);
                        kk1 path = new kk1(1);
                        // Every coordinate passed in this sequence lies between 5.0f and 19.0f,
                        // inside the 24.0f sizes given to the builder.
                        path.m(19.0f, 6.41f);
                        path.k(17.59f, 5.0f);
                        path.k(12.0f, 10.59f);
                        path.k(6.41f, 5.0f);
                        path.k(5.0f, 6.41f);
                        path.k(10.59f, 12.0f);
                        path.k(5.0f, 17.59f);
                        path.k(6.41f, 19.0f);
                        path.k(12.0f, 13.41f);
                        path.k(17.59f, 19.0f);
                        path.k(19.0f, 17.59f);
                        path.k(13.41f, 12.0f);
                        path.d();
                        ft1.a(builder, path.a, fill);
                        // builder.b() runs before the store. If anything in the build throws,
                        // CachedIcons.close stays null and the next call repeats the whole build.
                        closeIcon = builder.b();
                        CachedIcons.close = closeIcon;
                    }
                    // The description is looked up on every call, not cached, so it follows the
                    // current resources even when the icon comes from the cache.
                    String description = StringResources.stringResource(R.string.common_close, composer);
                    // Unlike indexes 8 and 9, this passes e80.c as the fourth argument, and 3072
                    // and 4 as the last two, where those pass 0L, 0 and 12.
                    MaterialIcon.icon(closeIcon, description, null, e80.c, composer, 3072, 4);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // This reads fast_edit_start_label. Index 4 is the same branch with
                    // fast_edit_end_label, so the two differ only in the resource id.
                    TextHelper.showText(StringResources.stringResource(R.string.fast_edit_start_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    TextHelper.showText(StringResources.stringResource(R.string.fast_edit_end_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // This branch is line for line the same as index 1, including the label_item
                    // resource.
                    TextHelper.showText(StringResources.stringResource(R.string.label_item, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Indexes 6 and 7 follow the plain-text pattern with label_comment and
                    // label_notes, and only the resource id changes between them.
                    TextHelper.showText(StringResources.stringResource(R.string.label_comment, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    TextHelper.showText(StringResources.stringResource(R.string.label_notes, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 8: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Same lazy cache as the close icon, but held in CachedIcons.edit. The path is built
                    // only while that field is null, and later calls reuse the stored instance.
                    ImageVector editIcon = CachedIcons.edit;
                    if (editIcon == null) {
                        // The name passed here is only a label. Later calls find the icon through
                        // CachedIcons.edit, not by this name.
                        ft1 builder = new ft1("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathFillTypes.NON_ZERO;
                        rx3 fill = new rx3(e80.b);
                        kk1 path = new kk1(1);
                        // This sequence contains three m calls and two d calls. The node list is
                        // handed to the builder only after the second d.
                        path.m(14.06f, 9.02f);
                        path.l(0.92f, 0.92f);
                        path.k(5.92f, 19.0f);
                        path.k(5.0f, 19.0f);
                        path.r(-0.92f);
                        path.l(9.06f, -9.06f);
                        path.m(17.66f, 3.0f);
                        path.g(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                        path.l(-1.83f, 1.83f);
                        path.l(3.75f, 3.75f);
                        path.l(1.83f, -1.83f);
                        path.g(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.l(-2.34f, -2.34f);
                        path.g(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                        path.d();
                        path.m(14.06f, 6.19f);
                        path.k(3.0f, 17.25f);
                        path.k(3.0f, 21.0f);
                        path.j(3.75f);
                        path.k(17.81f, 9.94f);
                        path.l(-3.75f, -3.75f);
                        path.d();
                        ft1.a(builder, path.a, fill);
                        // As with the close icon, the cache field is written only after
                        // builder.b() returns, so a failed build leaves CachedIcons.edit null.
                        editIcon = builder.b();
                        CachedIcons.edit = editIcon;
                    }
                    // The description comes from food_add_manual_cd and is looked up on every
                    // call, whether or not the icon was cached.
                    String description = StringResources.stringResource(R.string.food_add_manual_cd, composer);
                    // This passes 0L, 0 and 12, the same trailing values that index 9 uses for its
                    // keyboard icon.
                    MaterialIcon.icon(editIcon, description, null, 0L, composer, 0, 12);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 9: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Lazily cached in CachedIcons.keyboard. The long path below runs only on the first
                    // call that finds the field null.
                    ImageVector keyboardIcon = CachedIcons.keyboard;
                    if (keyboardIcon == null) {
                        ft1 builder = new ft1("Outlined.Keyboard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathFillTypes.NON_ZERO;
                        rx3 fill = new rx3(e80.b);
                        kk1 path = new kk1(1);
                        path.m(20.0f, 7.0f);
                        path.r(10.0f);
                        path.k(4.0f, 17.0f);
                        path.k(4.0f, 7.0f);
                        path.j(16.0f);
                        // This node is created as a PathNode.RelativeMoveTo and added to path.a
                        // directly, rather than through a builder call. It goes in after the
                        // j(16.0f) call and before k(4.0f, 5.0f).
                        PathNode.RelativeMoveTo step = new PathNode.RelativeMoveTo(0.0f, -2.0f);
                        // nodes refers to the same list object as path.a, because the field is
                        // read without copying. Passing nodes to ft1.a below is therefore the same
                        // as passing path.a, as the other two icons do.
                        ArrayList nodes = path.a;
                        nodes.add(step);
                        path.k(4.0f, 5.0f);
                        path.g(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.k(2.0f, 17.0f);
                        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.j(16.0f);
                        path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.k(22.0f, 7.0f);
                        path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.d();
                        // Eleven blocks follow, each opened by m and closed by d. Ten of them, at
                        // x 5, 8, 11, 14 or 17 with y 8 or 11, call j(2.0f) then r(2.0f). The one
                        // at 8.0f, 14.0f calls j(8.0f) then r(2.0f).
                        path.m(11.0f, 8.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.j(-2.0f);
                        path.d();
                        path.m(11.0f, 11.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.j(-2.0f);
                        path.d();
                        path.m(8.0f, 8.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.k(8.0f, 10.0f);
                        path.d();
                        path.m(8.0f, 11.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.k(8.0f, 13.0f);
                        path.d();
                        path.m(5.0f, 11.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.k(5.0f, 13.0f);
                        path.d();
                        path.m(5.0f, 8.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.k(5.0f, 10.0f);
                        path.d();
                        path.m(8.0f, 14.0f);
                        path.j(8.0f);
                        path.r(2.0f);
                        path.k(8.0f, 16.0f);
                        path.d();
                        path.m(14.0f, 11.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.j(-2.0f);
                        path.d();
                        path.m(14.0f, 8.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.j(-2.0f);
                        path.d();
                        path.m(17.0f, 11.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.j(-2.0f);
                        path.d();
                        path.m(17.0f, 8.0f);
                        path.j(2.0f);
                        path.r(2.0f);
                        path.j(-2.0f);
                        path.d();
                        ft1.a(builder, nodes, fill);
                        // The store follows the same order as the other caches: the build finishes
                        // first, then CachedIcons.keyboard is assigned.
                        keyboardIcon = builder.b();
                        CachedIcons.keyboard = keyboardIcon;
                    }
                    // Index 9 differs from index 8 only in its cache field, its path and this
                    // food_describe_cd description. The icon call's trailing arguments are the
                    // same.
                    String description = StringResources.stringResource(R.string.food_describe_cd, composer);
                    MaterialIcon.icon(keyboardIcon, description, null, 0L, composer, 0, 12);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 10: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // This is the plain-text branch for food_analyze_photo. Index 11 draws a
                    // camera icon instead of text.
                    TextHelper.showText(StringResources.stringResource(R.string.food_analyze_photo, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 11: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // The camera icon is taken from the Material icons library on each call rather
                    // than from a CachedIcons field. It passes null where indexes 2, 8 and 9 pass
                    // a description, with 48 and 12 as trailing arguments.
                    MaterialIcon.icon(PhotoCameraKt.getPhotoCamera(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 12: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // The text here is a literal String, not a resource lookup. The argument after
                    // composer is 6, where resource-backed calls pass 0, and index 23 and the
                    // default branch do the same.
                    TextHelper.showText("\ud83d\udd25", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 13: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // home_journal follows the plain-text pattern unchanged.
                    TextHelper.showText(StringResources.stringResource(R.string.home_journal, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 14: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // The whole content is delegated to ImageUtils.e with a null first argument
                    // and 0 as its flag word. Nothing of this branch's own changed value is
                    // forwarded.
                    ImageUtils.e(null, composer, 0);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 15: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    unimplementedContent(false, composer, 384);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 16: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Indexes 16 and 17 show manual_name_label and manual_notes_optional through
                    // the unchanged plain-text pattern.
                    TextHelper.showText(StringResources.stringResource(R.string.manual_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 17: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    TextHelper.showText(StringResources.stringResource(R.string.manual_notes_optional, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 18: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // preset_delete_title is shown with default styling, like the other
                    // resource-backed branches.
                    TextHelper.showText(StringResources.stringResource(R.string.preset_delete_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 19: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Indexes 19 and 20 read scale_title and scale_new_grams. Apart from the id
                    // they match every other plain-text branch.
                    TextHelper.showText(StringResources.stringResource(R.string.scale_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 20: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    TextHelper.showText(StringResources.stringResource(R.string.scale_new_grams, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 21: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // This branch emits, in order, two text lines, an outlined button and a
                    // version line. Its showText calls pass a TextStyle and end with 131070 or
                    // 131066, where the plain branches end with 262142.
                    String line1 = StringResources.stringResource(R.string.settings_about_line1, composer);
                    // The same CompositionLocal reference is used for all three typography reads,
                    // so each line is styled from one key.
                    CompositionLocal textStyles = LocalAppTypography.local;
                    // The style for each text line is read from composer.k(textStyles) at the
                    // point of use. The three lines take bodyLarge, bodyMedium and bodySmall of the
                    // same AppTypography value.
                    TextHelper.showText(line1, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.k(textStyles)).bodyLarge, composer, 0, 0, 131070);
                    String line2 = StringResources.stringResource(R.string.settings_about_line2, composer);
                    TextStyle line2Style = ((AppTypography) composer.k(textStyles)).bodyMedium;
                    CompositionLocal colors = LocalAppColors.local;
                    // The second line and the version line both take the mutedText colour of the
                    // AppColors read through colors. Changing that one member changes both lines.
                    TextHelper.showText(line2, null, ((AppColors) composer.k(colors)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, line2Style, composer, 0, 0, 131066);
                    // The handler from composer.k is cast to UriHandler. A value of another type
                    // throws ClassCastException here before anything is remembered.
                    UriHandler handler = (UriHandler) composer.k(CompositionLocalsKt.getLocalUriHandler());
                    // Worked example: on the first call, rememberedValue returns
                    // ComposerCompanion.EMPTY, so an action is built and stored. A later call with
                    // the same handler instance sees handlerChanged false and a stored value, so
                    // that value is passed on unchanged.
                    boolean handlerChanged = composer.changedInstance(handler);
                    Object remembered = composer.rememberedValue();
                    // A new PrivacyPolicyAction is built only when changedInstance reports true for
                    // the handler or when rememberedValue() returns ComposerCompanion.EMPTY.
                    // Otherwise the object from the earlier call is reused, so outlinedButton gets
                    // the same instance across calls while both stay false.
                    if (handlerChanged || remembered == ComposerCompanion.EMPTY) {
                        // The action is given the handler at build time. A stored action therefore
                        // keeps the handler it was built with until changedInstance reports a
                        // different one.
                        remembered = new PrivacyPolicyAction(9, handler);
                        // Storing the new action right after building it is what lets the next
                        // call find a remembered value that is not EMPTY and skip the rebuild.
                        composer.updateRememberedValue(remembered);
                    }
                    // This cast requires the remembered object to be a Function0, which the
                    // PrivacyPolicyAction built above must satisfy. Any other value stored in that
                    // slot would throw ClassCastException here.
                    Buttons.outlinedButton((Function0) remembered, null, false, null, null, null, null, PrivacyPolicyLabel.CONTENT, composer, 805306368, 510);
                    // Unlike the other lines, this text comes from formatString with one argument
                    // in an Object array, filling settings_version with the fixed string given
                    // here.
                    String version = StringResources.formatString(R.string.settings_version, new Object[]{"0.7.0"}, composer);
                    TextStyle versionStyle = ((AppTypography) composer.k(textStyles)).bodySmall;
                    TextHelper.showText(version, null, ((AppColors) composer.k(colors)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0, 131066);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 22: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // settings_api_key_label follows the plain-text pattern unchanged.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_api_key_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 23: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // This literal is passed directly to showText, with the same 6 after composer
                    // as index 12 and the default branch.
                    TextHelper.showText("sk-or-\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 24: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Indexes 24 and 25 show settings_import_backup and settings_import_explain,
                    // both as plain text with default styling.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_import_backup, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 25: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    TextHelper.showText(StringResources.stringResource(R.string.settings_import_explain, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 26: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Indexes 26 and 27 read settings_hour and settings_minute and differ only in
                    // that id.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_hour, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 27: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    TextHelper.showText(StringResources.stringResource(R.string.settings_minute, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 28: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // Index 28 is the last numbered case. Any index above it, or below 0, goes to
                    // the default branch.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_ai_model_custom_field, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
            // This branch is reached for every index outside 0 to 28. It still casts first to
            // UiComposer, so an out-of-range index called with a String and a token throws
            // ClassCastException.
            default: {
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2) {
                    active = true;
                }
                if (composer.P(changed & 1, active)) {
                    // The text is a literal rather than a resource string, so it is not looked up
                    // through the app's string resources.
                    TextHelper.showText("vendor/model-name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }

    /** The composable that case 15 calls. It is not implemented, and nothing constructs that case. */
    private static void unimplementedContent(boolean flag, androidx.compose.runtime.Composer composer, int changed) {
        throw new UnsupportedOperationException("ComposeContentLambda.unimplementedContent is not implemented");
    }
}
