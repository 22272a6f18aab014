/*
 * An empty interface and an implementation that only stores its three constructor dependencies.
 */
package app.home

import actions.ActionHandler
import app.pdf.PdfLoader
import app.preferences.AppSettings

interface HomeCoordinator

class HomeCoordinatorImpl(
    val settings: AppSettings,
    val pdfLoader: PdfLoader,
    val actionHandler: ActionHandler,
) : HomeCoordinator
