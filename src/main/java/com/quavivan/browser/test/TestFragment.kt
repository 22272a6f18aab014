/*
 * Shows one full-width button, centered with horizontal padding, that sends an HTTP GET to a fixed
 * address with the app's Ktor client. The view is a bare ComposeView made in onCreateView, and
 * onViewCreated casts it back and sets its Compose content. Each tap launches the request in the
 * view lifecycle's coroutine scope, so a request still running when the view is destroyed is
 * cancelled.
 */
package com.quavivan.browser.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.quavivan.browser.R

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

import kotlinx.coroutines.launch

import java.io.IOException

import org.mozilla.fenix.ext.requireComponents
import org.mozilla.fenix.theme.FirefoxTheme

internal class TestFragment : Fragment() {

    /**
     * Returns an empty ComposeView; its content is set only in onViewCreated, whose cast depends
     * on this type.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fetched once per view and captured by every click handler below.
        val client = requireComponents.core.ktorHttpClient
        (view as ComposeView).setContent {
            val text = stringResource(id = R.string.you_test_fragment_button_text)
            FirefoxTheme {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Each tap starts a separate request; a tap does not wait for or cancel
                    // earlier ones.
                    Button(
                        onClick = {
                            viewLifecycleOwner.lifecycleScope.launch {
                                // An IOException ends the launched coroutine quietly, so a failed
                                // request leaves the screen unchanged.
                                try {
                                HttpStatement(
                                    HttpRequestBuilder().apply {
                                        url.takeFrom("https://vendor.example")
                                        method = HttpMethod.Get
                                    },
                                    client
                                ).execute()
                                } catch (e: IOException) {
                                    // Request failed (offline or host unreachable); nothing to show.
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    ) {
                        // The inner Box pins the label to the button's top-start corner rather
                        // than the middle.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(text)
                        }
                    }
                }
            }
        }
    }
}
