package com.smart.dev.tech.fata.wa.ibn.assimain.util;

/**
 * One row read from the database: a category name, or an entry with its question, answer and
 * category.
 */
public class Utility {
	/**
	 * A boxed Long stays null until setId is called, so unboxing an id that was never set throws
	 * NullPointerException.
	 */
	private Long id;
	private String category;
	private String question;
	private String answer;
	/**
	 * Stays 0 until setCategoryId is called.
	 */
	private int categoryId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

}
