/*
 * Builds one chat turn as a column layout node whose children stack from the top and align to the
 * start, faded through a graphics layer driven by the alpha animation. The children are a spacer,
 * the question, a smaller spacer, the answer and a closing spacer. Callbacks that need the turn
 * are wrapped in remembered no-argument lambdas, each rebuilt only when its callback or the turn
 * changes. Node creation, property updates and endNode must stay in this order so the composer
 * pairs the node correctly.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import auth.User
import com.quavivan.chat.ui.component.agents.ComposeNodeUpdates
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import app.chat.model.ActionKind
import model.ChatQuestion
import app.chat.model.GroupedChatTurn
import dimens.Dimens

/** Column with a turn's question and answer, faded in through [alpha]. */
internal class CHRPTurnContentLambda3(
  private val modifier: Modifier,
  private val alpha: Animatable<Float, AnimationVector1D>,
  private val turn: GroupedChatTurn,
  private val profilePicture: String,
  private val user: User,
  private val onImageAttachmentClicked: (GroupedChatTurn) -> Unit,
  private val onOpenMessageActions: (GroupedChatTurn, ActionKind) -> Unit,
  private val uiState: CHRPViewModel.UIState,
  private val mostRecent: Boolean,
  private val setSources: (GroupedChatTurn, ActionKind) -> Unit,
  private val onCitationClicked: (GroupedChatTurn) -> Unit,
  private val onSiteClicked: (GroupedChatTurn) -> Unit,
  private val onSuggestionClick: (GroupedChatTurn, String, Int) -> Unit,
  private val onImageClicked: (GroupedChatTurn) -> Unit,
  private val onTryAgain: (ChatQuestion) -> Unit,
  private val onCopy: (String) -> Unit,
  private val onClarifyingQuestionsAnswered: (GroupedChatTurn) -> Unit,
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The body runs unless the two lowest bits of changed equal 2 while the composer is skipping;
    // for example changed = 2 with skipping true keeps the previous output, but changed = 0 always
    // re-emits.
    if (((changed and 3) != 2) || (!composer.skipping)) {
      // Reading alpha.value during composition makes this lambda re-run on every animation frame,
      // so the layer's alpha follows the fade.
      val t = modifier.graphicsLayer(alpha = alpha.value)
      val q = turn
      val pic = profilePicture
      val hotshot = user
      val test = onImageAttachmentClicked
      val openActions = onOpenMessageActions
      val pro = uiState
      val df = mostRecent
      val sources = setSources
      val calling = onCitationClicked
      val shot = onSiteClicked
      val sub = onSuggestionClick
      val match = onImageClicked
      val data = onTryAgain
      val recover = onCopy
      val update = onClarifyingQuestionsAnswered
      val horizontalAlignment = Alignment.Start
      var measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 0)
      var compositeKeyHash = composer.compositeKeyHash
      var localMap = composer.currentCompositionLocalMap
      var materialized = composer.materialize(t)
      var constructor = ComposeUiNode.Constructor
      val applier = composer.applier
      // Opens the node that endNode closes; on first insertion a new layout node is created, later
      // passes reuse the existing one.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // The measure policy and composition locals are written on every pass, but Updater.set only
      // applies them when they differ from the node's stored values.
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is reapplied only on insertion or when it differs from the value remembered
      // on the last pass.
      if (composer.inserting || (!(composer.rememberedValue() == Integer.valueOf(compositeKeyHash)))) {
        ComposeNodeUpdates.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
      }
      // The modifier is set after the locals, because it was materialized against this composer's
      // current locals.
      Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
      val p: Modifier = Modifier
      val dp = Dimens.turnSpacing
      // The same turnSpacing height is used here and after the answer, so the turn is padded
      // equally above and below.
      Spacer(modifier = p.height(dp), composer = composer)
      val questionModifier = p.padding(horizontal = Dimens.horizontalPadding)
      val st = q.question
      // The lambda keeps the same instance across passes until openActions or the turn changes, so
      // Question receives a stable callback.
      composer.startReplaceGroup(1599784164)
      var changed2 = ((composer.changed(openActions)) or composer.changed(q))
      var it = composer.rememberedValue()
      var empty = Composer.Empty
      if ((changed2) || (it == empty)) {
        it = { openActions(q, ActionKind.Question) }
        composer.updateRememberedValue(it)
      }
      composer.endReplaceGroup()
      Question(
        modifier = questionModifier,
        profilePicture = pic,
        user = hotshot,
        question = st,
        onImageAttachmentClicked = test,
        onOpenMessageActions = it as () -> Unit,
        composer = composer,
        changed = 6,
        container = 0,
      )
      // Separates the question from the answer by questionAnswerSpacing.
      Spacer(modifier = p.height(Dimens.questionAnswerSpacing), composer = composer)
      // Both this lambda and the next pass the turn to openActions with ActionKind.Answer; each
      // has its own remembered slot.
      composer.startReplaceGroup(1599805730)
      var change = ((composer.changed(openActions)) or composer.changed(q))
      var t2 = composer.rememberedValue()
      if ((change) || (t2 == empty)) {
        t2 = { openActions(q, ActionKind.Answer) }
        composer.updateRememberedValue(t2)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(1599812130)
      var change2 = ((composer.changed(openActions)) or composer.changed(q))
      var it2 = composer.rememberedValue()
      if ((change2) || (it2 == empty)) {
        it2 = { openActions(q, ActionKind.Answer) }
        composer.updateRememberedValue(it2)
      }
      composer.endReplaceGroup()
      // Try-again re-sends the turn's question object through onTryAgain.
      composer.startReplaceGroup(1599818266)
      var change3 = ((composer.changed(data)) or composer.changed(q))
      var it4 = composer.rememberedValue()
      if ((change3) || (it4 == empty)) {
        it4 = { data(q.question) }
        composer.updateRememberedValue(it4)
      }
      composer.endReplaceGroup()
      // Copy passes the answer's text to onCopy; it is rebuilt when the turn changes, so it always
      // copies the current answer.
      composer.startReplaceGroup(1599820065)
      var change5 = ((composer.changed(recover)) or composer.changed(q))
      var it5 = composer.rememberedValue()
      if ((change5) || (it5 == empty)) {
        it5 = { recover(q.answer.text) }
        composer.updateRememberedValue(it5)
      }
      composer.endReplaceGroup()
      // Answer gets the forwarded turn callbacks unchanged and the four remembered lambdas as its
      // no-argument actions.
      CHRPTurnContentKt.Answer(
        answer = q.answer,
        uiState = pro,
        isMostRecent = df,
        setSources = sources,
        onCitationClicked = calling,
        onSiteClicked = shot,
        onSuggestionClick = sub,
        onImageClicked = match,
        onUpvote = t2 as () -> Unit,
        onDownvote = it2 as () -> Unit,
        onTryAgain = it4 as () -> Unit,
        onCopy = it5 as () -> Unit,
        onClarifyingQuestionsAnswered = update,
        composer = composer,
        changed = 0,
        changed1 = 0,
        container = 1,
      )
      Spacer(modifier = p.height(dp), composer = composer)
      // Closes the node opened by startReusableNode; every child above becomes a child of this
      // column.
      composer.endNode()
    } else {
      // Skipping leaves the group's previous node and children in place.
      composer.skipToGroupEnd()
    }
  }
}
