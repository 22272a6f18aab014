/*
 * Marks indexed entities found in a tweet's text, as TweetEntityComparator sorts.
 */
package com.quavivan.browser.api.twitter

interface TweetEntity : IndexedEntity
