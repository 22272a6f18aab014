// Stand-in for Mozilla Android Components service-digitalassetlinks (mozilla.components.service.digitalassetlinks.local): reads sites' asset links over the HTTP client, and checks app relations in them (nothing here asks yet).
package mozilla.components.service.digitalassetlinks.local

import mozilla.components.concept.fetch.Client

class StatementApi(val httpClient: Client)

class StatementRelationChecker(val listFetcher: StatementApi)
