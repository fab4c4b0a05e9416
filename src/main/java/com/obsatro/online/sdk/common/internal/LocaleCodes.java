/*
 * Holds a fixed list of 53 language tags, mostly language-region pairs, plus the bare "ar",
 * script-qualified forms such as "ko-Latn-KR" and "ru-Cyrl-RU", and the numeric region "es-419".
 */
package com.obsatro.online.sdk.common.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocaleCodes {

    public static final List<String> supportedLocales = CollectionsKt.listOf("af-ZA", "ar", "eu-ES", "bg-BG", "ca-ES", "zh-CN", "zh-TW", "cs-CZ", "da-DK", "nl-NL", "nl-BE", "en-US", "en-AU", "en-NZ", "en-GB", "et-EE", "fi-FI", "fr-CA", "fr-FR", "gl-ES", "de-DE", "el-GR", "hr-HR", "he-IL", "hu-HU", "id-ID", "it-IT", "kk-KZ", "ko-KR", "ko-Latn-KR", "ko-Kore-KR", "lv-LV", "lt-LT", "ms-MY", "no-NO", "nb-NO", "pl-PL", "pt-PT", "pt-BR", "ro-RO", "ru-RU", "ru-Latn-RU", "ru-Cyrl-RU", "sr-RS", "sk-SK", "sl-SI", "es-ES", "es-419", "sv-SE", "th-TH", "tr-TR", "uk-UA", "vi-VN");
}
