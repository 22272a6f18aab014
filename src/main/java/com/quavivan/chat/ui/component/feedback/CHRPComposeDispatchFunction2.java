/*
 * Binds a modifier, one item and two ints to one of eighteen functions chosen by selector, and
 * runs that function when invoke supplies the two remaining arguments. Every branch passes the
 * same argument shape: modifier, item, firstInt, secondInt, then the first invoke argument cast to
 * m_2 and the unboxed second. Only the cast of item differs between branches, so one class serves
 * many item types. The caller must pair each selector with an item of the type its branch expects.
 */
package com.quavivan.chat.ui.component.feedback;

import P.m_2;

import auth.User;

import inappmessage.InAppMessage;

import app.markdown2.BlockNode;
import app.markdown2.Blockquote;
import app.markdown2.CodeBlock;
import app.markdown2.Math;
import app.markdown2.MathBlockNode;

import app.chat.model.SourceToken;

import app.settings.Button;
import app.settings.Dropdown;
import settings.SettingsItem;

import app.ui.model.YouSnackbarData;

import com.quavivan.chat.ui.component.inappmessage.InAppMessagePageKt;
import com.quavivan.chat.ui.component.markdown.MarkdownBlockquoteKt;
import com.quavivan.chat.ui.component.markdown.MarkdownCodeBlockKt;
import com.quavivan.chat.ui.component.markdown.MarkdownHeaderKt;
import com.quavivan.chat.ui.component.markdown.MarkdownInlineMathKt;
import com.quavivan.chat.ui.component.markdown.MarkdownMathKt;
import com.quavivan.chat.ui.component.plans.PlansBulletPointData;
import com.quavivan.chat.ui.component.plans.PlansBulletPointKt;
import com.quavivan.chat.ui.component.settings.SettingsItemKt;
import com.quavivan.chat.ui.component.snackbar.YouSnackbarV2Kt;
import com.quavivan.chat.ui.component.user.DefaultProfilePictureKt;
import com.quavivan.chat.ui.view.DebugViewKt;
import com.quavivan.chat.ui.view.FeatureFlagControl;

public final class CHRPComposeDispatchFunction2 implements k8.n_2 {
    /**
     * Values 0 through 16 each select an explicit case. Any other value, including a negative
     * number, reaches the default branch and runs renderFreeformControl.
     */
    public final int selector;
    public final b0.s_2 modifier;
    /**
     * Object because each selector needs a different type. A mismatch shows up only at invoke time
     * as a ClassCastException, not at construction.
     */
    public final Object item;
    /**
     * firstInt and secondInt are passed through unchanged and in the same order to every target.
     */
    public final int firstInt;
    public final int secondInt;

    public CHRPComposeDispatchFunction2(b0.s_2 modifier, Object item, int firstInt, int secondInt, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.item = item;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing once before the switch means a null second argument throws NullPointerException
        // whatever the selector.
        int changed = (Integer) p2;
        switch (this.selector) {
            case 0: {
                m_2 composer = (m_2) p1;
                return CHRPNestedWorkflowKt.renderNestedSource(this.modifier, (SourceToken) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 1: {
                m_2 composer = (m_2) p1;
                // Cases 1 and 2 both go to FeedbackFormKt and differ only in the
                // FeedbackFormQuestion variant: Checkbox or TextInput.
                return FeedbackFormKt.renderCheckboxQuestion(this.modifier, (FeedbackFormQuestion.Checkbox) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 2: {
                m_2 composer = (m_2) p1;
                return FeedbackFormKt.renderTextInputQuestion(this.modifier, (FeedbackFormQuestion.TextInput) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 3: {
                m_2 composer = (m_2) p1;
                return InAppMessagePageKt.invokeInAppMessagePage(this.modifier, (InAppMessage) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 4: {
                m_2 composer = (m_2) p1;
                // Cases 4 through 8 dispatch markdown items: Blockquote, CodeBlock, BlockNode,
                // Math and MathBlockNode, each to its own Markdown*Kt function.
                return MarkdownBlockquoteKt.replayMarkdownBlockquote(this.modifier, (Blockquote) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 5: {
                m_2 composer = (m_2) p1;
                return MarkdownCodeBlockKt.renderMarkdownCodeBlock(this.modifier, (CodeBlock) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 6: {
                m_2 composer = (m_2) p1;
                return MarkdownHeaderKt.renderMarkdownHeader(this.modifier, (BlockNode) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 7: {
                m_2 composer = (m_2) p1;
                return MarkdownInlineMathKt.invokeMarkdownInlineMath(this.modifier, (Math) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 8: {
                m_2 composer = (m_2) p1;
                return MarkdownMathKt.invokeMarkdownMath(this.modifier, (MathBlockNode) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 9: {
                m_2 composer = (m_2) p1;
                return PlansBulletPointKt.renderBulletPoint(this.modifier, (PlansBulletPointData) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 10: {
                m_2 composer = (m_2) p1;
                // Cases 10 to 12 share SettingsItemKt. Case 10 takes a SettingsItem, 11 a Dropdown
                // and 12 a Button, and each goes to its own function.
                return SettingsItemKt.renderSettingsItem(this.modifier, (SettingsItem) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 11: {
                m_2 composer = (m_2) p1;
                return SettingsItemKt.renderDropdownSettingsItem(this.modifier, (Dropdown) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 12: {
                m_2 composer = (m_2) p1;
                return SettingsItemKt.renderButtonSettingsItem(this.modifier, (Button) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 13: {
                m_2 composer = (m_2) p1;
                return YouSnackbarV2Kt.YouSnackbarV2Composable(this.modifier, (YouSnackbarData) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 14: {
                m_2 composer = (m_2) p1;
                return DefaultProfilePictureKt.renderDefaultProfilePicture(this.modifier, (User) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 15: {
                m_2 composer = (m_2) p1;
                // Cases 15, 16 and the default branch take the FeatureFlagControl variants Toggle,
                // Dropdown and Freeform. Because Freeform sits in the default branch, any
                // out-of-range selector casts item to FeatureFlagControl.Freeform and throws
                // unless item happens to be one.
                return DebugViewKt.renderToggleControl(this.modifier, (FeatureFlagControl.Toggle) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            case 16: {
                m_2 composer = (m_2) p1;
                return DebugViewKt.renderDropdownControl(this.modifier, (FeatureFlagControl.Dropdown) this.item, this.firstInt, this.secondInt, composer, changed);
            }
            default: {
                m_2 composer = (m_2) p1;
                return DebugViewKt.renderFreeformControl(this.modifier, (FeatureFlagControl.Freeform) this.item, this.firstInt, this.secondInt, composer, changed);
            }
        }
    }
}
