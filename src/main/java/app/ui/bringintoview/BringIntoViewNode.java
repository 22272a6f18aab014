/*
 * Layout node that answers bring-into-view requests by working out the target rectangle in its own
 * coordinate space and running the scroll in a coroutine scope. computeBringIntoViewTarget returns
 * null unless several conditions hold: both the node's m flag and isPlaced are set, the child's
 * tail node has m set, and the rectangle supplier yields a value. onPlaced sets isPlaced, so
 * requests made before the first placement get no target.
 */
package app.ui.bringintoview;

import app.bridge.RectProvider;

import app.engagement.AppUtils;

import app.state.ErrorHandlerLambda;

import b0.r_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.launchdarkly.sdk.android.L;

import coroutines.CoroutineLauncher;

import geometry.ExecutionState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import layout.AuthManager;

import node.Coordinates;
import node.NodeTraversal;
import node.PlacementAware;

import z0.x0_2;

public final class BringIntoViewNode extends r_2 implements BringIntoViewRequester, PlacementAware, x0_2 {
	public static final AppUtils EMPTY_SIZE = new AppUtils(2);
	public ErrorHandlerLambda requester;
	public boolean isPlaced;
	
	/**
	 * When every check passes, the supplied rectangle is translated by a value built from the left
	 * and top of the child's bounding box inside this node.
	 */
	public static final ExecutionState computeBringIntoViewTarget(BringIntoViewNode node, Coordinates layoutCoordinates, Function0 rect) {
		if (!node.m || !node.isPlaced) {
			return null;
		}
		Coordinates ownCoordinates = NodeTraversal.requireCoordinates(node);
		Coordinates childCoordinates = layoutCoordinates.tailNode().m ? layoutCoordinates : null;
		if (childCoordinates == null) {
			return null;
		}
		ExecutionState executor = (ExecutionState) rect.invoke();
		if (executor == null) {
			return null;
		}
		ExecutionState bounds = ownCoordinates.boundingBoxOf(layoutCoordinates, false);
		return executor.translate(L.d(bounds.left, bounds.top));
	}
	
	@Override
	public void onPlaced(AuthManager coordinates) {
		// The flag is only ever set, never cleared, in this class, so once placed the node stays
		// eligible.
		isPlaced = true;
	}
	
	@Override
	public boolean C0() {
		return false;
	}
	
	@Override
	public Object w() {
		return EMPTY_SIZE;
	}
	
	@Override
	public Object bringIntoView(Coordinates layoutCoordinates, Function0 rect, ContinuationImpl continuation) {
		RectProvider rectProvider = new RectProvider(this, layoutCoordinates, rect);
		Object result = CoroutineLauncher.runScoped(new BringIntoViewBlock(this, layoutCoordinates, rect, rectProvider, null), continuation);
		// The suspension marker is passed straight back so the caller suspends; any other
		// completion maps to Unit, discarding the block's value.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
