/*
 * Fetches the templates for the given id from the API service, returning its wrapped response.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.TemplateList
import java.util.ArrayList

suspend fun NoteViewModel.templateListResult(id: Int): BaseResp<ArrayList<TemplateList>> =
    apiService.getTemplateList(id)
