package com.brimetor.ecosystem.data.config.dto

/**
 * The offer's priority_type_sub block; nothing reads its content.
 */
class PriorityTypeSubDto
