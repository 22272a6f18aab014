package org.mozilla.fenix;

public final class BuildConfig {
  public static final String[] SUPPORTED_LOCALE_ARRAY = new String[] { "sv-SE","ast","ne-NP","es-ES","ro","lij","sat","te","es-CL","ru","tl","hy-AM","hil","zh-TW","oc","co","it","ca","is","cs","ia","vec","zh-CN","cak","in","ja","el","ckb","da","gn","ceb","mr","kk","en-CA","hi-IN","pt-BR","fy-NL","nn-NO","dsb","be","en-US","uz","pl","es-AR","vi","sq","gu-IN","es-MX","sl","sk","ur","pt-PT","tr","trs","tg","tt","rm","ta","th","fa","lt","ff","cy","eu","lo","nb-NO","iw","en-GB","kmr","fi","eo","szl","kab","fr","pa-IN","es","et","hr","hu","nl","bg","bn","ka","hsb","de","az","gd","br","ko","ml","an","kn","bs","my","ar","gl","su","ga-IE","uk","sr","tzm" };
}
