/*
 * Passes one fixed button label to TextHelper.showText, and the variant given at construction
 * picks which label. Each invoke call casts its second argument to UiComposer and its third to
 * Integer. It derives two values from the low bits of that integer and passes them to composer.P.
 * When P returns true, the case hands its text and the composer to TextHelper.showText; when P
 * returns false, it calls composer.S instead. Cases 0 and 1 pass literal arrows, the others look
 * their text up through StringResources.stringResource, and cases 8 and 20 also pass a colour read
 * through the composer.
 */
package unnamed;

import com.peldera.spicycrab.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Keeps no state other than variant. Several variants use the same resource: 3, 6, 9, 12 and 25
 * all use R.string.common_cancel, 2 and 24 use R.string.common_save, and 14 and 16 use
 * R.string.common_clear. Each case does its own lookup, so editing one of these cases does not
 * change the others.
 */
public final class ButtonLabelComposable implements Function3 {
    /**
     * Chooses the switch case on every invoke call. Values 0 to 27 each have their own case, and
     * any other value, negative ones included, falls into default.
     */
    public final int variant;

    public ButtonLabelComposable(int variant) {
        this.variant = variant;
    }

    /**
     * Only composerValue and changedValue are used; scope is ignored. composerValue must be a
     * UiComposer and changedValue an Integer, or the cast throws ClassCastException before anything
     * else runs. Every path returns Unit, whichever branch is taken.
     */
    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        Unit result = Unit.INSTANCE;
        // z is declared once outside the switch and starts false on every call. Each call runs
        // exactly one case, so z never carries a result from one call or case into another.
        boolean z = false;
        // Every case repeats the same cast, bit test and P/S pattern. Only the text differs, plus
        // the colour argument in cases 8 and 20 and the fifteenth argument in cases 0 and 1, so a
        // change to the pattern has to be made in all 29 branches.
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) composerValue;
                // A null changedValue passes the cast to Integer but throws NullPointerException
                // when it is unboxed here.
                int intValue = ((Integer) changedValue).intValue();
                // 0x11 keeps only bits 0 and 4 (values 1 and 16), so z stays false only when bit 4
                // is set and bit 0 is clear. For example, 16 gives 16 and z false, 17 gives 17 and
                // z true, 0 gives 0 and z true, and 48 gives 16 and z false because bit 5 is
                // masked off.
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                // P receives bit 0 of intValue as an int (0 or 1) together with z. For intValue 16
                // that is P(0, false), for 17 it is P(1, true), and for 0 it is P(0, true). Only
                // the result of P decides whether showText or S runs.
                if (composer.P(intValue & 1, z)) {
                    // The literal "<" is passed straight through with no resource lookup. The
                    // fifteenth argument is 6 here and in case 1, while every resource-backed case
                    // passes 0 in that position.
                    TextHelper.showText("<", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    // showText is not called on this path, and the method still returns Unit.
                    composer.S();
                }
                return result;
            }
            case 1: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Differs from case 0 only in the literal ">", and keeps the same 6 in the
                    // fifteenth position.
                    TextHelper.showText(">", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 2: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // stringResource looks the text up with this composer on every call; it is
                    // not stored in the object.
                    TextHelper.showText(StringResources.stringResource(R.string.common_save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 3: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // This is the first of the five cases using R.string.common_cancel, with 6, 9,
                    // 12 and 25. Each does its own lookup, so replacing this resource means
                    // editing all five.
                    TextHelper.showText(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 4: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Cases 4 and 5 use different home_ resources, R.string.home_edit_note here
                    // and R.string.home_add_journal_note next, and their arguments are otherwise
                    // identical.
                    TextHelper.showText(StringResources.stringResource(R.string.home_edit_note, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 5: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.home_add_journal_note, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 6: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 7: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Uses R.string.manual_save, not the R.string.common_save of cases 2 and 24,
                    // so this label can change without affecting those two.
                    TextHelper.showText(StringResources.stringResource(R.string.manual_save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 8: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // This adds a third argument, LocalAppColors' errorText, and the last
                    // argument drops from 262142 to 262138, which clears bit 2 (value 4). The two
                    // changes appear together, so edit them together.
                    TextHelper.showText(StringResources.stringResource(R.string.common_delete, composer), null, ((AppColors) composer.k(LocalAppColors.local)).errorText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    // When P returns false, no colour is read either, because composer.k is called
                    // only inside the showText argument list of the true branch.
                    composer.S();
                }
                return result;
            }
            case 9: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 10: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Cases 10 and 11 differ only in the resource: R.string.scale_adjust here and
                    // R.string.scale_apply in case 11.
                    TextHelper.showText(StringResources.stringResource(R.string.scale_adjust, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 11: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.scale_apply, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 12: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 13: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Like the other settings_ cases apart from 20, this passes no colour and
                    // keeps 262142 as the last argument.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_privacy_policy, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 14: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Case 16 repeats this lookup of R.string.common_clear with the same
                    // arguments, so both variants show the same label.
                    TextHelper.showText(StringResources.stringResource(R.string.common_clear, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 15: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.settings_pick_folder, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 16: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.common_clear, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 17: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Cases 17, 18 and 19 share every argument except the resource id. None of
                    // them passes a colour, unlike case 20, which follows.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_export_backup, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 18: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.settings_import_backup, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 19: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.settings_merge, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 20: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Like case 8, this passes errorText as the third argument and 262138 as the
                    // last. The cast to AppColors throws ClassCastException if composer.k returns
                    // another type.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_replace_everything, composer), null, ((AppColors) composer.k(LocalAppColors.local)).errorText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.S();
                }
                return result;
            }
            case 21: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Cases 21 and 22 look up settings_health_sync_now and settings_health_manage
                    // and otherwise match the usual argument list.
                    TextHelper.showText(StringResources.stringResource(R.string.settings_health_sync_now, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 22: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.settings_health_manage, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 23: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // R.string.common_edit here is a different resource from
                    // R.string.home_edit_note in case 4.
                    TextHelper.showText(StringResources.stringResource(R.string.common_edit, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 24: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Repeats case 2 exactly, resource and arguments included, so variants 2 and
                    // 24 show the same label.
                    TextHelper.showText(StringResources.stringResource(R.string.common_save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 25: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 26: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    // Cases 26 and 27 and default differ only in their workout_ resource: start,
                    // pause and end.
                    TextHelper.showText(StringResources.stringResource(R.string.workout_start, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            case 27: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.workout_pause, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                return result;
            }
            // Catches variant 28 and every value outside 0 to 27. An out-of-range variant still
            // shows R.string.workout_end instead of failing.
            default: {
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                if ((intValue & 0x11) != 16) {
                    z = true;
                }
                if (composer.P(intValue & 1, z)) {
                    TextHelper.showText(StringResources.stringResource(R.string.workout_end, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // As in every case, S is the only call made when P returns false, and no
                    // string resource is looked up.
                    composer.S();
                }
                return result;
            }
        }
    }
}
