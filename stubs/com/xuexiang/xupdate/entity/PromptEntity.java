// Stand-in for XUpdate's com.xuexiang.xupdate.entity.PromptEntity (prompt dialog style; not served by Maven).
// Only passed through to IUpdatePrompter.showPrompt; the app reads nothing from it.
package com.xuexiang.xupdate.entity;

/**
 * Empty in this stub; XUpdate's PromptEntity holds the dialog style settings.
 */
public class PromptEntity {
}
