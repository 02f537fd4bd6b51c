/*
 * Fetches the template categories from the API service and returns the wrapped response unchanged.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.TemplateCategory
import java.util.ArrayList

suspend fun NoteViewModel.templateTypesResult(): BaseResp<ArrayList<TemplateCategory>> =
    apiService.getTemplateCates()
