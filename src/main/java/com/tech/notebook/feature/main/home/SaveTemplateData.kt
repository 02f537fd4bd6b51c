/*
 * Serialises the sticker layout to JSON with Gson and saves it as a template; when the view
 * model's isEditTemplate is set, it edits the selected template instead.
 */
package com.tech.notebook.feature.main.home

import com.google.gson.Gson
import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.MyTemplateData
import com.tech.notebook.views.sticker.StickerTemplateDatas

suspend fun NoteViewModel.saveTemplateData(name: String, stickerTemplateDatas: StickerTemplateDatas, image: String?): BaseResp<MyTemplateData> =
        if (isEditTemplate) {
            // A missing selected template or id is sent as an empty string, as is a null image in
            // both branches.
            apiService.editTemplate(selectedTemplate?.id?.toString() ?: "", name, Gson().toJson(stickerTemplateDatas), image ?: "")
        } else {
            apiService.saveTemplate(name, Gson().toJson(stickerTemplateDatas), image ?: "")
        }
